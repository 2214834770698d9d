package com.ixmezo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;

/**
 * Offers the app's one in-app product and buys it through Google Play's billing service, then
 * shows whether it was bought.
 */
public class Inappurchase extends Activity implements View.OnClickListener {

	TextView tv_result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inappurchase);
		tv_result = (TextView) findViewById(R.id.tv_result);
		findViewById(R.id.btn_buy).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		boolean paid = PlayBilling.purchase(getString(R.string.inapp_product_id));
		tv_result.setText(paid ? R.string.purchase_done : R.string.purchase_not_done);
	}

}

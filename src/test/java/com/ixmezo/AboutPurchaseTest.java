/*
 * Robolectric tests for two flows. First, the contact-us menu item opens the about screen, whose
 * buttons launch the expected pages and mail intent. Second, the details screen's purchase button
 * opens Inappurchase, whose result text follows PlayBilling's paid flag. Host starts the app and
 * each activity the app asks for.
 */
package com.ixmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.vending.billing.PlayBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutPurchaseTest {

	/**
	 * Resets the paid flag after each test so a purchase made in one test can't change a later
	 * one.
	 */
	@After
	public void unpaid() {
		PlayBilling.setPaid(false);
	}

	@Test
	public void contactUsOpensTheAboutScreenWhoseButtonsOpenThePagesAndTheMail() throws Exception {
		Act_MainView main = Host.startApp().get();
		shadowOf(main).clickMenuItem(R.id.contact_us);
		Act_AboutApp about = Host.<Act_AboutApp>next().get();
		// A typeface set on the title shows that the screen applied its font.
		assertNotNull(about.tv_title.getTypeface());

		about.btn_facebook.performClick();
		assertEquals(about.getString(R.string.about_app_facebook), shadowOf(about).getNextStartedActivity().getDataString());
		about.btn_twitter.performClick();
		assertEquals(about.getString(R.string.about_app_twitter), shadowOf(about).getNextStartedActivity().getDataString());
		about.instagram_square.performClick();
		// Only the prefix is checked, so the rest of the search query is free to change.
		assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

		about.mail_square.performClick();
		// The started intent wraps the mail intent in EXTRA_INTENT, so the recipient and subject
		// are read from the inner one.
		Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(about.getString(R.string.about_app_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(about.getString(R.string.contact_us), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		about.btn_back.performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void theDetailsPurchaseButtonOpensThePurchaseWhichStaysUnpaidUnlessBillingSaysPaid() throws Exception {
		Act_VideoDescription details = DetailsTest.details(1);
		details.findViewById(R.id.fb_button).performClick();
		Inappurchase purchase = Host.<Inappurchase>next().get();
		purchase.findViewById(R.id.btn_buy).performClick();
		// Billing is unpaid after the @After reset, so the first tap reports not done. Setting
		// paid then flips the result of the same button.
		assertEquals(purchase.getString(R.string.purchase_not_done), purchase.tv_result.getText().toString());
		PlayBilling.setPaid(true);
		purchase.findViewById(R.id.btn_buy).performClick();
		assertEquals(purchase.getString(R.string.purchase_done), purchase.tv_result.getText().toString());
	}
}

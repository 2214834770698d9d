/*
 * Runs on the IntentService worker thread for each push-message intent handed over by the wakeful
 * broadcast receiver, and releases that receiver's wake lock when it is done. Non-empty messages
 * of the three GCM message types all go to sendNotification, which branches on the numeric "type"
 * extra. Type 5 stores the item as a News row and links the notification to the news list, and
 * type 2 saves the fields to preferences and links to a notice screen. Type 3 opens a web-view
 * activity directly and type 4 shows a toast through a Handler created on the main thread; neither
 * posts a notification. Every other value gets a plain notification with no content intent.
 */
package com.ixmezo;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	
	NotificationCompat.Builder builder;
	public static final String TAG = "GCM Demo";
	SharedPreferences.Editor edit;
	SharedPreferences pref;
	
	/** Notification id, incremented before each notification */
	
	public static int NOTIFICATION_ID = 1;
	
	String mTitle;
	Handler mHandler;
	
	/** Task Stack Builder*/
	
	TaskStackBuilder stackBuilder;
	
	public GcmIntentService() {
		super("GcmIntentService");
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// onCreate runs on the main thread, so this Handler belongs to the main Looper, and
		// runnables posted from the worker thread run where a Toast can be shown.
		mHandler = new Handler();
	}
	
	
	@Override
	protected void onHandleIntent(Intent intent) {
	
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		
		/**
		 * Message types : send_error
		 * 				   deleted_messages
		 * 				   gcm 
		 * 
		 */
		
		String messageType = gcm.getMessageType(intent);
		// Messages of any other type, and intents with empty extras, produce nothing.
		if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
			/**
			 * filter messages based on message type. 
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				sendNotification(extras);
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				sendNotification(extras);
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				sendNotification(extras);
				Log.i(TAG, "Received: " + extras.toString());
			}
		}
		// Reached after every branch, so the wake lock held for this intent is always released.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
	
	
	private NotificationManager mNotificationManager;

	/**
	 * Types 3 and 4 set this to suppress the notification. sendNotification clears it first, so it
	 * holds for one message.
	 */
	boolean is_noty=false;
	
	/**
	 * Handles the message by its "type" and shows a notification unless it was handled otherwise.
	 */
	private void sendNotification(Bundle msg) {
	Log.e("BUNDLE",msg.toString());
	is_noty=false;
	
	// Missing text fields default to "-" so the DB entry, the prefs and the concat below never get
	// null. A missing or non-numeric "type" counts as 0, a type with no content intent.
	if(msg.getString("title") == null){	msg.putString("title", "-");}
	if(msg.getString("message") == null){msg.putString("message", "-");}
	if(msg.getString("link") == null){msg.putString("link", "-");}
	if(msg.getString("emotion") == null){msg.putString("emotion", "-");}
	int type=0;
	try{ type=Integer.parseInt(msg.getString("type")); }catch(NumberFormatException e){}
	
	pref=GcmIntentService.this.getSharedPreferences("UPDATE_INSTANCE",MODE_PRIVATE);
	  edit = pref.edit();
	// Only types 5 and 2 assign this; for every other type it stays null.
	PendingIntent contentIntent =null;
	
	Intent mainIntent=new Intent(getApplicationContext(),MainActivityGCM.class);
	mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	Intent backIntent;
	
				  
		switch (type) {
				case 5: 
					
					backIntent=new Intent(getApplicationContext(),MainActivityGCM.class);
					
					
					stackBuilder = TaskStackBuilder.create(GcmIntentService.this);
					 stackBuilder.addNextIntent(backIntent);
					// Request code 0 with FLAG_UPDATE_CURRENT means every notification built this
					// way shares one PendingIntent.
					contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
					 /**
					  *DB Entry 
					  */
					 DatabaseHandler db = new DatabaseHandler(getApplicationContext()) ;
					 // Saves the four defaulted fields as a row of the "News" table, which the
					 // news list screen reads.
					 db.addContact(new News(msg.getString("title"), msg.getString("message"), msg.getString("link"),msg.getString("emotion")) ,"News") ;
					 
					break;
					
				case 3:
					
					is_noty=true;
					// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK;
					// the whole message bundle is passed on as extras.
					Intent dailogIntent=new Intent(getBaseContext(),CustomeWebView.class);
					dailogIntent.putExtras(msg);
					dailogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplication().startActivity(dailogIntent);
	
					break;
					
				case 2:
	 
					backIntent=new Intent(getApplicationContext(),DailogeNotice.class);
				
					SharedPreferences sp = getApplicationContext().getSharedPreferences("APP_CUSTOM", MODE_PRIVATE);
					SharedPreferences.Editor ed=sp.edit();
					ed.putString("title", msg.getString("title"));
					ed.putString("emotion", msg.getString("emotion"));
					ed.putString("message", msg.getString("message"));
					ed.putString("link", msg.getString("link"));
					// commit writes synchronously, so the fields are stored before the
					// notification exists to be tapped.
					ed.commit();
					   
				
					stackBuilder = TaskStackBuilder.create(GcmIntentService.this);
					 stackBuilder.addNextIntent(backIntent);
					contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);	
					
					break;
	
				case 4:
				
					String t=msg.getString("title");
					is_noty=true;
					 // A Toast needs a Looper, so it is posted to the main thread rather than
					 // shown from this worker thread.
					 mHandler.post(new DisplayToast(t));
					break;
	
	
		}
			
	
		
		
		if(!is_noty){
			mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			 NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(this);
				 mBuilder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(msg.getString("title"))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg.getString("message")))
				.setAutoCancel(true).setContentText(msg.getString("title").concat(msg.getString("message")));
			
				 // Type 1 never gets a content intent; for other types it is attached even when
				 // null, which leaves the notification with nothing to open.
				 if(type!=1)
				 mBuilder.setContentIntent(contentIntent);
			
				 	mBuilder.setDefaults(Notification.DEFAULT_ALL);
					// Pre-increment makes the first id 2, and each later notification gets a new
					// id, so notifications stack instead of replacing each other; the static
					// counter starts over when the process restarts.
					mNotificationManager.notify(++NOTIFICATION_ID, mBuilder.build());
		}
		
	}
	
	
	
	 @Override
	 public void onDestroy() {
	  super.onDestroy();
	  stopForeground(true);
	 }
	
	 /**
	  * TOAST
	  * 
	  */
	 private class DisplayToast implements Runnable{
			String mText;
		
			public DisplayToast(String text){
			  mText = text;
			}

			public void run(){
			  Toast.makeText(GcmIntentService.this, mText, Toast.LENGTH_LONG).show();
			}
	}
	
}

/*
 * Watches system time broadcasts and calls its listener when the value returned by AuthInfoCache's
 * getTodayDate changes. The receiver samples that value on every minute tick and on time or
 * timezone changes. register and unregister keep a flag, so the receiver is never added twice or
 * removed when it is not registered.
 */
package com.evrebex.libcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import log.Logger;
import cast.auth.AuthInfoCache;

class DateChangeWatcher {
   /**
    * 系统日期发生了变化
    */
   public interface DateChangeListener {
      void onDateChanged();
   }

   private final DateChangeListener listener;
   private boolean registered = false;
   /**
    * Zero means no reading yet, and the first broadcast only seeds it. Example: readings of 20, 20
    * and 21 after start fire once, on the change from 20 to 21.
    */
   private int lastDateId = 0;

   public DateChangeWatcher(DateChangeListener listener) {
      this.listener = listener;
      intentFilter = new IntentFilter();
      intentFilter.addAction(Intent.ACTION_TIME_TICK);
      intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
      intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
   }

   private final IntentFilter intentFilter;

   private final BroadcastReceiver dateReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (listener == null) {
            return;
         }
         String action = intent.getAction();
         if (action.equals(Intent.ACTION_TIME_TICK) ||
             action.equals(Intent.ACTION_TIMEZONE_CHANGED) ||
             action.equals(Intent.ACTION_TIME_CHANGED)) {
            int newId = AuthInfoCache.getInstance().getTodayDate();
            // Non-positive readings never fire, but they still overwrite lastDateId below, so the
            // next positive reading only seeds the value again.
            if (newId > 0 && lastDateId > 0 && newId != lastDateId) {
               Logger.info("DateChangeWatcher", "onReceive action: " + action +
                           " newId:" +newId +" mLastDateId:" + lastDateId);
               listener.onDateChanged();
            }
            lastDateId = newId;
         }
      }
   };

   public void register(Context context) {
      if (registered) {
         Logger.debug("DateChangeWatcher", "Already start, just return");
         return;
      }
      Logger.debug("DateChangeWatcher", "start");
      context.registerReceiver(dateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
      // Set only after a successful registration; a second register call returns early instead of
      // adding the same receiver again.
      registered = true;
   }

   public void unregister(Context context) {
      if (!registered) {
         Logger.debug("DateChangeWatcher", "Already stop, just return");
         return;
      }
      Logger.debug("DateChangeWatcher", "stop");
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
      // which the flag check above prevents.
      context.unregisterReceiver(dateReceiver);
      registered = false;
   }
}

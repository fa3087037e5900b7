/*
 * Contract with a start and a stop callback, both without arguments or results.
 */
package com.evrebex.libcast;

public interface CastLifecycle {
   void onStart();

   void onStop();
}

/*
 * Uses the base producer's behaviour unchanged, with no receiver to register.
 */
package pincode;

import android.content.Context;

public class DefaultPINProducer extends BasePINProducer {

    public DefaultPINProducer(Context context, NetworkCallback callback) {
        super(context, callback);
    }
}

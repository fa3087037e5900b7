/*
 * A BaseDialog whose content is a single TextView, inflated from a message layout and filled with
 * the builder's message. BaseDialog's builder finds the (Context, int) constructor by reflection.
 * @Keep stops code shrinking from removing or renaming the class, which that reflective lookup
 * depends on.
 */
package com.evrebex.libmark.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.evrebex.libmark.R;

@Keep
public class MessageDialog extends BaseDialog {

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageDialog(Context context) {
        super(context);
    }

    public static class MessageBuilder extends DialogBuilder {

        private String message;

        public MessageBuilder(Context context) {
            super(context);
        }

        @Override
        public View createContentView() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            TextView view = (TextView) inflater.inflate(R.layout.dialog_message_tip_layout,
                    null);
            // If setMessage was never called, message is null and the TextView shows empty text.
            view.setText(message);
            return view;
        }

        public MessageBuilder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}

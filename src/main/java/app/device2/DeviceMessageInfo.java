/*
 * Holds one protocol message and a numeric state, and turns them into a localized label.
 * buildLabel chooses one of three private builders by state: state 2 gives active wording, state 1
 * with command type 5 or 13 gives waiting wording, and everything else gives request wording. Each
 * builder switches on the message's command type and loads a string resource. For command type 4,
 * a byteVal of 13 selects different wording. Type 20 inserts the file count.
 */
package app.device2;

import android.content.Context;
import android.text.SpannableString;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage;
import app.screen.state.ScreenInfo;
import com.renvivex.obvara.server.module.device.R;

public class DeviceMessageInfo implements ScreenInfo {

    /**
     * Must be set through setMessage before buildLabel runs, because every builder reads its
     * command type without a null check.
     */
    private Message mMessage;
    /**
     * Only the values 2 and 1 change the label in buildLabel; any other value, including the
     * default 0, yields request text.
     */
    private int mState;

    /**
     * byteVal is unboxed by the comparison only for command type 4, so it must be non-null for
     * that type; other types never read it.
     */
    private SpannableString buildActiveText(Context context, Integer byteVal) {
        StringBuilder builder = new StringBuilder();

        switch (mMessage.getCommandType()) {
            case 3:
                builder.append(context.getResources().getString(R.string.content_controling));
                break;
            case 4:
                if (13 == byteVal)
                    builder.append(context.getResources().getString(R.string.request_state_screen_copying));
                else
                    builder.append(context.getResources().getString(R.string.content_mirroring));
                break;
            case 7:
                builder.append(context.getResources().getString(R.string.content_cameraing));
                break;
            case 8:
                builder.append(context.getResources().getString(R.string.content_mediaing));
                break;
            case 9:
                builder.append(context.getResources().getString(R.string.content_photoing));
                break;
            case 11:
                builder.append(context.getResources().getString(R.string.content_filing));
                break;
            // The file-count text is added only when the message really is a FileShareMessage;
            // otherwise the builder stays empty and an empty SpannableString is returned.
            case 20:
                if (mMessage instanceof FileShareMessage) {
                    builder.append(context.getResources().getString(R.string.string_uoloading_device_item_hint, ((FileShareMessage) mMessage).getFileCount()));
                }
                break;
            // Every command type not listed above, for example 5 or 13, gets the generic active
            // text.
            default:
                builder.append(context.getResources().getString(R.string.content_screening));
                break;
        }

        return new SpannableString(builder);
    }

    /**
     * byteVal is not read here, and command types other than 5 and 13 produce an empty label;
     * buildLabel calls this only for those two types.
     */
    private SpannableString buildWaitingText(Context context, Integer byteVal) {
        StringBuilder builder = new StringBuilder();

        switch (mMessage.getCommandType()) {
            case 5:
            case 13:
                builder.append(context.getString(R.string.request_screen_waiting));
                break;
            default:
                break;
        }

        return new SpannableString(builder);
    }

    /**
     * Mirrors buildActiveText's structure but has extra cases 15 and 16. Its default case covers
     * every unlisted type, including 5 and 13 when the state is not 1.
     */
    private SpannableString buildRequestText(Context context, Integer byteVal) {
        StringBuilder builder = new StringBuilder();

        switch (mMessage.getCommandType()) {
            case 3:
                builder.append(context.getResources().getString(R.string.request_control));
                break;
            case 4:
                if (13 == byteVal)
                    builder.append(context.getResources().getString(R.string.request_copy_screen));
                else
                    builder.append(context.getResources().getString(R.string.request_mirroring_to_client));
                break;
            case 15:
                builder.append(context.getResources().getString(R.string.request_selvirel));
                break;
            case 16:
                builder.append(context.getResources().getString(R.string.request_webcast));
                break;
            case 7:
                builder.append(context.getResources().getString(R.string.request_camera));
                break;
            case 8:
                builder.append(context.getResources().getString(R.string.request_media));
                break;
            case 9:
                builder.append(context.getResources().getString(R.string.request_photo));
                break;
            case 11:
                builder.append(context.getResources().getString(R.string.request_file));
                break;
            case 20:
                if (mMessage instanceof FileShareMessage) {
                    builder.append(context.getResources().getString(R.string.string_request_upload_files, ((FileShareMessage) mMessage).getFileCount()));
                }
                break;
            default:
                builder.append(context.getResources().getString(R.string.request_mirroring_to_server));
                break;
        }

        return new SpannableString(builder);
    }

    @Override
    public Message getMessage() {
        return mMessage;
    }

    @Override
    public void setState(int state) {
        mState = state;
    }

    @Override
    public SpannableString buildLabel(Context context, Integer byteVal) {
        // State 2 is tested first, so active text wins for any command type. For example, state 1
        // with type 5 gives waiting text, while state 1 with type 3 falls through to request text.
        if (mState == 2) {
            return buildActiveText(context, byteVal);
        } else if ((mState == 1) && (mMessage.getCommandType() == 5
                || mMessage.getCommandType() == 13)) {
            return buildWaitingText(context, byteVal);
        } else {
            return buildRequestText(context, byteVal);
        }
    }

    public void setMessage(Message message) {
        mMessage = message;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public String toString() {
        return "DeviceMessageInfo{" +
                "mMessage=" + mMessage +
                ", mState=" + mState +
                '}';
    }
}

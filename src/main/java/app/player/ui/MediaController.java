/*
 * Builds a playback control bar from a layout and passes the user's play, seek and volume actions
 * to a PlaybackControl listener. The player sends its state back through updateProgress,
 * setVolume, setPlaying and the two time setters. A Handler hides the bar when message 2 fires,
 * and resetHideTimer restarts that 5000 ms countdown on show and after each volume or seek
 * interaction. The userSeeking flag links the progress listener to updateProgress, so playback
 * updates don't move the thumb while the user is dragging it. The constructor must run initViews
 * before bindListeners, because bindListeners uses the views that initViews looks up.
 */
package app.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvivex.obvara.server.module.airplay.R;

import log.Logger;

/**
 * Description: 播放器控制器
 */
public class MediaController implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LinearLayout controlBar;//控制器
    private ImageView playButton;
    private SeekBar volumeSeekBar;
    private CheckBox volumeIcon;
    private SeekBar progressSeekBar;
    private TextView timeText;
    private String currentTime = "00:00";   //当前时间
    private String totalTime = "00:00";     //总时间
    /**
     * True from the moment a drag on the progress bar starts until it ends. While it is true,
     * updateProgress drops every incoming position.
     */
    private boolean userSeeking;
    private PlaybackControl listener;

    // 延时隐藏控制器
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 2 is the only message posted, and its hide steps match the hide branch of
            // toggle. The no-argument Handler is bound to the looper of the thread that builds the
            // controller, so this code runs on that thread.
            if (msg.what == 2) {
                controlBar.setVisibility(View.INVISIBLE);
                volumeSeekBar.setVisibility(View.GONE);
                volumeIcon.setChecked(false);
            }
        }
    };

    /**
     * Read on every resetHideTimer call, so a new value applies from the next restart.
     */
    private int hideDelayMillis = 5000;


    public MediaController(Context context) {
        initViews(context);
        bindListeners();
    }

    private void onPlayClicked() {
        if (listener != null) {
            listener.togglePlayback();
        }
    }

    private void initViews(Context context) {
        // The layout is inflated with no parent, so the caller must add getView() to a view
        // hierarchy before the bar can appear.
        controlBar = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.video_foot_bar, null);
        volumeIcon = controlBar.findViewById(R.id.media_volume_icon);
        volumeIcon.setOnCheckedChangeListener(this);
        volumeSeekBar = controlBar.findViewById(R.id.media_volume_controller);
        // The 0–100 range is what VolumeSeekListener divides by 100 to get a 0.0–1.0 volume. The
        // bar starts at full volume.
        volumeSeekBar.setMax(100);
        volumeSeekBar.setProgress(100);
        progressSeekBar = controlBar.findViewById(R.id.media_controller);
        playButton = controlBar.findViewById(R.id.play_imageView);
        timeText = controlBar.findViewById(R.id.current_time_textView);
        // Before any setter runs, the label reads "00:00 / 00:00".
        timeText.setText(currentTime + " / " + totalTime);
        TextView name = controlBar.findViewById(R.id.file_name);
        name.setText("AirPlay Video");
    }

    private void resetHideTimer() {
        // Removing the pending message first keeps at most one hide pending, so repeated
        // interactions push the deadline back instead of stacking hides.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, hideDelayMillis);
    }


    private void bindListeners() {
        progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener());
        playButton.setOnClickListener(this);
    }

    /**
     * 获取控制器视图
     *
     * @return 控制器视图
     */
    public View getView() {
        return controlBar;
    }

    public int getProgressMax() {
        return progressSeekBar.getMax();
    }

    public int getProgress() {
        return progressSeekBar.getProgress();
    }


    /**
     * 切换控制器显示状态
     */
    public void toggle() {
        // Only INVISIBLE counts as hidden. The hide branch leaves any pending message 2 in place,
        // and that message later repeats the same steps.
        if (controlBar.getVisibility() == View.INVISIBLE) {
            show();
        } else {
            controlBar.setVisibility(View.INVISIBLE);
            volumeSeekBar.setVisibility(View.GONE);
            volumeIcon.setChecked(false);
        }
    }

    public void setListener(PlaybackControl listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the icon shows the volume slider and unchecking hides it, and either change
        // restarts the timer. When the hide message unchecks a checked icon, this callback runs
        // again and schedules one more hide.
        resetHideTimer();
        volumeSeekBar.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The controller registers itself only on the play button, and this check confines the
        // handling to it.
        if (view.getId() == R.id.play_imageView) {
            onPlayClicked();
        }
    }

    public void setProgressMax(int max) {
        progressSeekBar.setMax(max);
    }


    /**
     * 显示控制器
     */
    public void show() {
        controlBar.setVisibility(View.VISIBLE);
        resetHideTimer();
    }

    /**
     * 设置当前播放时间
     */
    public void setCurrentTime(String time) {
        currentTime = time;
        // Both time setters rebuild the whole label. For example, setCurrentTime("01:05") with a
        // total of "03:20" shows "01:05 / 03:20".
        timeText.setText(currentTime + " / " + totalTime);
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
        timeText.setText(currentTime + " / " + this.totalTime);
    }


    /**
     * 设置是否播放状态
     *
     * @param isPlaying 是否播放
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.icon_pause);
        } else {
            playButton.setImageResource(R.drawable.icon_play);
        }
    }


    public void updateProgress(int time) {
        // Ignoring player updates during a drag stops the thumb from jumping back under the user's
        // finger.
        if (userSeeking) {
            Logger.debug("MediaController", "updateProgress return");
            return;
        }
        // The value must use the same unit as the maximum passed to setProgressMax.
        progressSeekBar.setProgress(time);
    }

    public void setVolume(int volumeInt) {
        // This programmatic change arrives with fromUser false, so VolumeSeekListener does not
        // echo it back to the listener.
        volumeSeekBar.setProgress(volumeInt);
        // Zero shows the mute icon and any other value shows the normal icon, the same rule
        // VolumeSeekListener applies to drags.
        if (volumeInt == 0)
            volumeIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_volume_mute, 0, 0, 0);
        else
            volumeIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_volume, 0, 0, 0);
    }

    private class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Holds the last position the user dragged to. The listener reports it in a single seek
         * when the touch ends.
         */
        private int seekPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Skips changes made by updateProgress, so only user drags alter the seek target.
            if (!fromUser) {
                return;
            }
            seekPosition = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            userSeeking = true;
            // Seeding from the current progress means a tap without movement seeks to the position
            // already shown.
            seekPosition = seekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The flag is cleared before the seek call, so progress updates that follow the seek
            // are shown again.
            userSeeking = false;
            Logger.debug("MediaController seekTo: ", seekPosition + "");
            if (listener != null) {
                listener.seek(true, seekPosition);
            }
            resetHideTimer();
        }
    }

    private class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (listener != null) {
                // For example, progress 35 is sent as 0.35f.
                listener.setVolume(progress / 100f);
            }
            resetHideTimer();
            if (progress == 0)
                volumeIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_volume_mute, 0, 0, 0);
            else
                volumeIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_volume, 0, 0, 0);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

}

package socket;

/**
 * Creates the audio, video and touch-back UDP servers, each as a new instance.
 */
public interface ServerFactory {
    AudioServer createAudioServer();

    VideoServer createVideoServer(boolean enabled);

    MirrorChannel createTouchBackUdpServer();
}

package com.renvivex.obvara.server.module.base.api.screen;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;
import com.renvivex.obvara.server.module.base.view.Popup;

import device.MessageChannel;

import java.util.List;

/**
 * Service loader contract for managing screen modules, their views, the
 * {@link MessageChannel}s and the routing of {@link Message}s between them.
 */
public interface IScreenHelper extends IServiceInterface {

    boolean hasWebRtcModule();

    void onActivityResume();

    boolean isCastingToScreen();

    void onActivityStart();

    void resetModules();

    void onLocaleChange();

    boolean isActivityStarted();

    int getDongleModuleCount();

    int indexOfModule(BaseModule module);

    BaseModule getFullScreenModule();

    BaseModule getFloatingModule(int index);

    boolean sendPptOperateCommand(int command);

    void onActivityPause();

    void updateFloatingModuleIndexToTop(BaseModule module);

    void addFloatingModule(BaseModule module);

    Popup createFloatingWindow(BaseModule module);

    void onActivityCreate(int activityId);

    /** The cast windows, in order. */
    List<BaseModule> getModules();

    /**
     * Listeners added here are taken out again with removeModuleCountChangeListener, which is
     * named differently.
     */
    void addOnModuleCountChangedListener(ModuleCountListener onLoadListener);

    void onActivityDestroy(int activityId);

    void forwardMessage(Message request, String target);

    void broadcastMessage(Message request, String target);

    /**
     * Answers request for target with code; a non-empty source is tracked as a rejection. It
     * decides nothing, unlike forwardMessage or broadcastMessage.
     */
    void sendMessage(Message request, String target, int code, String source);

    void sendRequest(Message request, String target, int code, String source, String url);

    void addModule(BaseModule module);

    void removeFloatingModule(BaseModule module);

    void addControlModule(MessageChannel screen);

    void removeControlModule(MessageChannel screen);

    void onActivityStop(int activityId);

    int getSelvirelModuleCount();

    int getWebRtcModuleCount();

    int getOnlineCount();

    int getWebcastModuleCount();

    int getFloatingModuleCount();

    int getCapacity();

    BaseModule getModuleByName(String name);

    BaseModule getModule(int index);

    /**
     * Also a raw List; each element has to be cast to the screen type the caller expects.
     */
    List getControlModules();

    MessageChannel getControlModule(String ip);

    void removeModuleCountChangeListener(ModuleCountListener onModuleReadyListener);

    void removeModule(BaseModule module);

    interface ModuleCountListener {
        /**
         * Both counts arrive in one call, so a listener sees the new and old values from
         * the same change.
         */
        void onModuleCountChanged(int moduleCount, int oldModuleCount);
    }

}

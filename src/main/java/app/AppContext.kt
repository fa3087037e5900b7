package app

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider
import com.renvivex.obvara.server.App
import com.renvivex.obvara.server.activity.MainActivity
import com.renvivex.obvara.server.module.base.api.IApp
import com.renvivex.obvara.server.module.base.api.ICommonViewProvider
import com.renvivex.obvara.server.module.base.api.IMasteringHelper
import com.renvivex.obvara.server.module.base.api.IMirroringHelper
import com.renvivex.obvara.server.module.base.api.IModuleService
import com.renvivex.obvara.server.module.base.api.IServiceBuilder
import com.renvivex.obvara.server.module.base.api.IUIPresenterProvider
import com.renvivex.obvara.server.module.base.api.IUIProvider
import com.renvivex.obvara.server.module.base.api.IWebcastManager
import com.renvivex.obvara.server.module.base.api.daemon.IDaemonControlService
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager
import com.renvivex.obvara.server.module.base.api.network.INetService
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper
import com.renvivex.obvara.server.module.daemon.DaemonControlService
import com.renvivex.obvara.server.module.device.DeviceManager
import com.renvivex.obvara.server.module.display.ScreenHelper
import com.renvivex.obvara.server.module.dongle.ModuleService
import com.renvivex.obvara.server.module.network.NetService
import com.renvivex.obvara.server.module.screen.MirroringHelper
import com.renvivex.obvara.server.module.ui.UIProvider
import com.renvivex.obvara.server.service.ServiceBuilder
import com.renvivex.obvara.server.util.MasteringHelper
import com.renvivex.obvara.server.view.presenter.UIPresenterProvider
import com.renvivex.obvara.server.view.provider.CommonViewProvider
import log.Logger

/**
 * The app's service locator. Each @Route provider is created here once, on first use, and given
 * the application context through IProvider.init; ARouter's route tables are not used, since it
 * finds them by scanning the app's dex files. The getters are the names callers use for each
 * provider.
 */
object AppContext {
    private const val TAG = "AppContext"

    private var context: Context? = null
    private val providers = HashMap<String, IProvider>()
    private val initializerInstance by lazy { Initializer() }

    /** Set by PrimaryServices before any provider is created. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context? = context

    /**
     * The provider is stored before its init runs, so an init that looks up its own path gets the
     * same instance.
     */
    @Synchronized
    private fun provider(path: String): IProvider {
        providers[path]?.let { return it }
        val provider: IProvider = when (path) {
            "/main/app" -> App()
            "/daemon/service/provider" -> DaemonControlService()
            "/network/netService" -> NetService()
            "/device/deviceManager" -> DeviceManager()
            "/display/screenHelper" -> ScreenHelper()
            "/main/masteringHelper" -> MasteringHelper()
            "/screen/mirroringHelper" -> MirroringHelper()
            "/ui/provider" -> UIProvider()
            "/app/ui/common/provider" -> CommonViewProvider()
            "/presenter/provider" -> UIPresenterProvider()
            "/main/serviceBuilder" -> ServiceBuilder()
            "/dongle/module/service" -> ModuleService()
            else -> throw IllegalArgumentException("No provider at $path")
        }
        providers[path] = provider
        provider.init(context)
        Logger.info(TAG, "created provider $path")
        return provider
    }

    @JvmStatic
    fun getService(path: String): IModuleService = provider(path) as IModuleService

    @JvmStatic
    fun getInitializer(): Initializer = initializerInstance

    /**
     * Start events from the receivers (boot completed, secure mode left, user back in the
     * foreground) open MainActivity again, which decides whether the service starts; the flag
     * marks a start at boot, which follows the auto-start setting.
     */
    @JvmStatic
    fun notifyEventWithFlag(event: String, flag: Boolean) {
        val ctx = context ?: return
        Logger.info(TAG, "notifyEvent $event flag: $flag")
        ctx.startActivity(Intent(ctx, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("key_on_boot", flag))
    }

    @JvmStatic
    fun notifyEvent(event: String) = notifyEventWithFlag(event, false)

    // App (/main/app)
    @JvmStatic fun getApp(): IApp = provider("/main/app") as IApp
    /** CommandHandler creates each device's logic through App's factory methods on its first message. */
    @JvmStatic fun getWebcastManager(): IWebcastManager = getApp().getWebcastManager()
    val app: IApp @JvmName("app") get() = getApp()
    val instance: IApp @JvmName("instanceValue") get() = getApp()

    // DaemonControlService (/daemon/service/provider)
    @JvmStatic fun getDaemonService(): IDaemonControlService = provider("/daemon/service/provider") as IDaemonControlService
    val daemonManager: IDaemonControlService @JvmName("daemonManager") get() = getDaemonService()

    // NetService (/network/netService)
    @JvmStatic fun getServerManager(): INetService = provider("/network/netService") as INetService

    // DeviceManager (/device/deviceManager)
    @JvmStatic fun getDeviceManager(): IDeviceManager = provider("/device/deviceManager") as IDeviceManager
    val deviceManager: IDeviceManager @JvmName("deviceManagerValue") get() = getDeviceManager()

    // ScreenHelper (/display/screenHelper)
    @JvmStatic fun getScreenHelper(): IScreenHelper = provider("/display/screenHelper") as IScreenHelper

    // MasteringHelper (/main/masteringHelper)
    @JvmStatic fun getMasteringHelper(): IMasteringHelper = provider("/main/masteringHelper") as IMasteringHelper
    val messageSender: IMasteringHelper @JvmName("messageSender") get() = getMasteringHelper()

    // MirroringHelper (/screen/mirroringHelper)
    @JvmStatic fun getMirroringHelper(): IMirroringHelper = provider("/screen/mirroringHelper") as IMirroringHelper

    // UIProvider (/ui/provider)
    @JvmStatic fun getUiProvider(): IUIProvider = provider("/ui/provider") as IUIProvider

    // CommonViewProvider (/app/ui/common/provider)
    @JvmStatic fun getCommonViewProvider(): ICommonViewProvider = provider("/app/ui/common/provider") as ICommonViewProvider

    // UIPresenterProvider (/presenter/provider)
    @JvmStatic fun getUIPresenterProvider(): IUIPresenterProvider = provider("/presenter/provider") as IUIPresenterProvider
    val presenterProvider: IUIPresenterProvider @JvmName("presenterProviderValue") get() = getUIPresenterProvider()
    val component: IUIPresenterProvider @JvmName("component") get() = getUIPresenterProvider()

    // ServiceBuilder (/main/serviceBuilder)
    @JvmStatic fun getServiceBuilder(): IServiceBuilder = provider("/main/serviceBuilder") as IServiceBuilder
}

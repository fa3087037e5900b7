package startup;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvivex.obvara.server.activity.MainActivity;

import app.AppContext;
import app.common.AppContextHolder;

/**
 * The first start step: hands the application context to the context holders and to AppContext,
 * and starts ARouter, before any provider or logic is created.
 */
public final class PrimaryServices {
    private PrimaryServices() {
    }

    public static void init(Application application) {
        AppContextHolder.setContext(application);
        activate.AppContextHolder.setContext(application);
        AppContext.init(application);
        ARouter.init(application);
        // No annotation processor runs in this build: the route table arouter-compiler makes for
        // @Route(path = "/main/MainActivity") is handed to ARouter here.
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/main/MainActivity",
                RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/MainActivity", "main", null, -1, Integer.MIN_VALUE)));
    }
}

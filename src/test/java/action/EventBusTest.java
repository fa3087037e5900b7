package action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An action posted on the bus reaches, on the main thread, only the observers whose filter takes it. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void postedActionReachesMatchingObserverOnly() {
        List<String> byName = new ArrayList<>();
        List<String> byIdentifier = new ArrayList<>();
        Disposable a = EventBus.subscribeAction(SimpleAction.class, "show", "hide")
                .subscribe(action -> byName.add(action.getAction() + "/" + action.getIdentifier()));
        Disposable b = EventBus.subscribeActionWithIdentifier(BaseAction.class, "panel", "show")
                .subscribe(action -> byIdentifier.add(action.getAction() + "/" + action.getIdentifier()));

        EventBus bus = EventBus.getInstance();
        bus.post(new SimpleAction("show", "panel"));
        bus.post(new SimpleAction("show", "other"));
        bus.post(new SimpleAction("hide", "panel"));
        bus.post(new SimpleAction("close", "panel"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show/panel", "show/other", "hide/panel"), byName);
        assertEquals(List.of("show/panel"), byIdentifier);
        a.dispose();
        b.dispose();
    }
}

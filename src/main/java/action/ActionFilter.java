/*
 * Decides whether a BaseAction passes an RxJava filter: its action string must equal one of the
 * configured actions, and when a non-empty identifier is set, its identifier must also equal that
 * identifier exactly. EventBus builds these for its subscribeAction helpers.
 */
package action;

import android.text.TextUtils;

import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import io.reactivex.functions.Predicate;

public class ActionFilter implements Predicate<BaseAction> {

    private final String[] actions;
    private final String identifier;

    public ActionFilter(String action) {
        // A single action is wrapped in a one-element array so matches has only one loop shape to
        // handle.
        this.actions = new String[]{action};
        this.identifier = null;
    }

    public ActionFilter(String[] actions) {
        this.actions = actions;
        this.identifier = null;
    }

    public ActionFilter(String[] actions, String identifier) {
        this.actions = actions;
        this.identifier = identifier;
    }

    public ActionFilter(String action, String identifier) {
        this.actions = new String[]{action};
        this.identifier = identifier;
    }

    @Override
    public boolean test(BaseAction o) {
        // Through a raw stream, an element that is not a BaseAction throws ClassCastException.
        return matches(o);
    }

    /**
     * With no identifier only the action list counts. For example, actions {"a","b"} with
     * identifier "x" pass an action "b"/"x" but reject "b"/"y" and "c"/"x".
     */
    public boolean matches(BaseAction action) {
        if (!TextUtils.isEmpty(identifier)) {
            if (identifier.equals(action.getIdentifier())) {
                for (String str : actions) {
                    if (str.equals(action.getAction())) {
                        return true;
                    }
                }
            }
        } else {
            for (String str : actions) {
                if (str.equals(action.getAction())) {
                    return true;
                }
            }
        }
        return false;
    }
}

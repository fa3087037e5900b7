/*
 * Predicate on BaseAction that passes when its action equals one of the configured actions and, if
 * a non-empty identifier is set, its identifier either equals that identifier or, with
 * matchContains, contains it as a substring.
 */
package action;

import android.text.TextUtils;

import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import io.reactivex.functions.Predicate;

public class ActionMatcher implements Predicate<BaseAction> {

    private String[] actions;
    private String identifier;
    private boolean matchContains;

    /**
     * Varargs form with no identifier, so only the action list is checked.
     */
    public ActionMatcher(String... actions) {
        this.actions = actions;
    }

    public ActionMatcher(String[] actions, String identifier) {
        this.actions = actions;
        this.identifier = identifier;
    }

    public ActionMatcher(String[] actions, String identifier, boolean matchContains) {
        this.actions = actions;
        this.identifier = identifier;
        this.matchContains = matchContains;
    }

    /**
     * Uses exact equals over the whole array, so an empty actions array matches nothing.
     */
    private boolean containsAction(String action) {
        for (String actionKid : actions) {
            if (actionKid.equals(action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, with identifier "cam": in contains mode an action identifier "cam-2" passes,
     * but in exact mode only "cam" does. The empty check on the action identifier keeps contains
     * from being called on null.
     */
    public boolean matches(BaseAction action) {
        if (!TextUtils.isEmpty(identifier)) {
            if (matchContains) {
                if (containsAction(action.getAction())) {
                    if (!TextUtils.isEmpty(action.getIdentifier())) {
                        if (action.getIdentifier().contains(identifier)) {
                            return true;
                        }
                    }
                }
            } else {
                if (containsAction(action.getAction())) {
                    if (identifier.equals(action.getIdentifier())) {
                        return true;
                    }
                }
            }
        } else {
            return containsAction(action.getAction());
        }

        return false;
    }

    @Override
    public boolean test(BaseAction o) {
        return matches(o);
    }
}

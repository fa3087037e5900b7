/*
 * Bundles a raw Set of items with a title, a hint and three independent flags on top of the base
 * action. Every field is set only through its own setter after construction, so a fresh instance
 * has null texts and items and all flags false.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

import java.util.Set;

/**
 * Action carrying a set of items together with texts and flags.
 */
public class CollectionAction extends BaseAction {

    private String title;
    private String hint;

    private boolean selected;
    private boolean enabled;
    private boolean locked;

    /**
     * A raw Set, so element types are not checked here; it is kept by reference, so later changes
     * by the caller show through getItems.
     */
    private Set items;

    public CollectionAction(String action) {
        super(action);
    }

    public CollectionAction(String action, String name) {
        super(action, name);
    }

    public CollectionAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public Set getItems() {
        return items;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setItems(Set items) {
        this.items = items;
    }
}

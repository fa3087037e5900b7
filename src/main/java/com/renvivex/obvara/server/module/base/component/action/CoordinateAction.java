/*
 * Carries two texts, grid values, an int state, a checked flag and four double edges describing a
 * rectangle, all set one by one after construction. Unlike most sibling actions it has no
 * name-only constructor, so an identifier argument is always passed in, though it may be null.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying texts, grid values, a state and four double coordinates.
 */
public class CoordinateAction extends BaseAction {

    private String title;

    private String subtitle;
    
    private int row;
    private int column;

    private int span;
    private int count;
    /**
     * The explicit 0 matches the Java default, so a fresh action and one given setState(0) look
     * the same.
     */
    private int state = 0;

    private boolean checked;

    /**
     * Edges are independent doubles; nothing keeps left at or below right or top at or below
     * bottom, so a width computed as right minus left can be negative, e.g. left 10.0 and right
     * 4.0 give -6.0.
     */
    private double left;
    private double right;
    private double top;
    private double bottom;

    public CoordinateAction(String action, String name) {
        super(action, name);
    }

    public CoordinateAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public int getRow() {
        return row;
    }

    public int getSpan() {
        return span;
    }

    public double getBottom() {
        return bottom;
    }

    public double getRight() {
        return right;
    }

    public int getColumn() {
        return column;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}

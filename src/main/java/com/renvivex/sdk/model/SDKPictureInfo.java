/*
 * Holds a set of picture settings: brightness, sharpness, contrast, hue, backlight and its
 * maximum, position and fine-tune values, plus colour temperature, picture mode and solution enums
 * from ISDKPictureHelper. Every setter returns this, so values can be chained, as in new
 * SDKPictureInfo().setBrightness(50).setContrast(50). Fields never set keep Java defaults, 0 for
 * ints and null for enums, so an unset int cannot be told apart from a real 0. Unlike most models
 * here, it does not implement SDKParsable.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKColorTemp;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKPictureMode;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKSolution;

public class SDKPictureInfo {
    private int brightness; //亮度
    private int sharpness; //锐度
    private int contrast; //对比度
    private int hue; //色调
    private int backLight; //背光值
    private int picHorizon; //图像位置调正的水平值
    private int picVertical; //图像位置调正的垂直值
    private int picClock; //图像微调的时钟值
    private int picPhase; //图像微调的相位值
    private SDKColorTemp colorTemp; //色温
    private SDKPictureMode pictureMode; //图像模式
    private SDKSolution solution;
    private int maxBackLight; //最大背光值

    /**
     * This is the only constructor. It starts with all defaults, and the object is then filled
     * through the setters.
     */
    public SDKPictureInfo() {
    }

    public int getBackLight() {
        return backLight;
    }

    public int getBrightness() {
        return brightness;
    }

    public SDKColorTemp getColorTemp() {
        return colorTemp;
    }

    public int getContrast() {
        return contrast;
    }

    public int getHue() {
        return hue;
    }

    public int getMaxBackLight() {
        return maxBackLight;
    }

    public int getPicClock() {
        return picClock;
    }

    public int getPicHorizon() {
        return picHorizon;
    }

    public int getPicPhase() {
        return picPhase;
    }

    public int getPicVertical() {
        return picVertical;
    }

    public SDKPictureMode getPictureMode() {
        return pictureMode;
    }

    public int getSharpness() {
        return sharpness;
    }

    public SDKSolution getSolution() {
        return solution;
    }


    /**
     * Returns this rather than void. Like the other setters it only assigns, with no range check
     * against maxBackLight or any other bound.
     */
    public SDKPictureInfo setBackLight(int backLight) {
        this.backLight = backLight;
        return this;
    }

    public SDKPictureInfo setBrightness(int brightness) {
        this.brightness = brightness;
        return this;
    }

    public SDKPictureInfo setColorTemp(SDKColorTemp colorTemp) {
        this.colorTemp = colorTemp;
        return this;
    }

    public SDKPictureInfo setContrast(int contrast) {
        this.contrast = contrast;
        return this;
    }

    public SDKPictureInfo setHue(int hue) {
        this.hue = hue;
        return this;
    }

    /**
     * setMaxBackLigt is the only setter for maxBackLight, and callers must use that exact name.
     */
    public SDKPictureInfo setMaxBackLigt(int maxBackLight) {
        this.maxBackLight = maxBackLight;
        return this;
    }

    public SDKPictureInfo setPicClock(int picClock) {
        this.picClock = picClock;
        return this;
    }

    public SDKPictureInfo setPicHorizon(int picHorizon) {
        this.picHorizon = picHorizon;
        return this;
    }

    public SDKPictureInfo setPicPhase(int picPhase) {
        this.picPhase = picPhase;
        return this;
    }

    public SDKPictureInfo setPicVertical(int picVertical) {
        this.picVertical = picVertical;
        return this;
    }

    public SDKPictureInfo setPictureMode(SDKPictureMode pictureMode) {
        this.pictureMode = pictureMode;
        return this;
    }

    public SDKPictureInfo setSharpness(int sharpness) {
        this.sharpness = sharpness;
        return this;
    }

    public SDKPictureInfo setSolution(SDKSolution solution) {
        this.solution = solution;
        return this;
    }


}

/*
 * Masks displayed text with asterisks while leaving the stored text unchanged. It reveals only a
 * selected range and, for a short time, a just-typed character. getTransformation wraps the source
 * in a masking character sequence and tags the text with a weak reference to its view.
 * onTextChanged, acting as a text watcher, marks each single typed character with a self-removing
 * reveal span that expires after 1.5 s. The masking sequence reads those spans from the live
 * source on every access, so reveals appear and vanish without rebuilding the transformed text.
 * getInstance hands out one shared instance.
 */
package com.renvivex.obvara.server.module.res.view;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.GetChars;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.UpdateLayout;
import android.view.View;

import java.lang.ref.WeakReference;

public class MaskedTextTransform implements TransformationMethod,TextWatcher{
    /**
     * Character substituted for every position that is not inside a selection or reveal range.
     */
    static private char maskChar='*';

    static char getMaskChar(){
        return maskChar;
    }
    /**
     * Zero-length marker placed at position 0 that tells onTextChanged which view shows this text.
     * The weak reference lets the view be collected while the text survives, and NoCopySpan keeps
     * the marker out of copies of the text.
     */
    private static class ViewRefSpan
            extends WeakReference<View>
            implements NoCopySpan{
        public ViewRefSpan(View view){
            super(view);
        }
    }
    // Keeps a freshly typed character visible, then removes itself after 1.5 s
    private static class RevealHandler
            extends Handler
            implements UpdateLayout,Runnable{

        private Spannable spannable;
        private MaskedTextTransform owner;
        /**
         * Schedules its own removal 1500 ms of uptime after creation on the current thread's
         * looper, so it must be built on a thread that has one.
         */
        public RevealHandler(Spannable spannable,MaskedTextTransform owner){
            this.spannable=spannable;
            this.owner=owner;
            postAtTime(this, SystemClock.uptimeMillis()+1500);
        }
        static MaskedTextTransform getOwner(RevealHandler handler){
            return handler.owner;
        }
        @Override
        public void run(){
            // Removing the span ends the reveal; because the class implements UpdateLayout, the
            // layout is rebuilt and the character is drawn masked again.
            spannable.removeSpan(this);
        }
    }

    /**
     * Only characters inside selectionSpan's range show unmasked as a selection. When that span is
     * absent, getSpanStart and getSpanEnd return -1, which leaves an empty range.
     */
    final static Object selectionSpan=new NoCopySpan.Concrete();
    final static Object activeSpan=new NoCopySpan.Concrete();
    final static Object revealSpan=new NoCopySpan.Concrete();
    final static Object changeSpan=new NoCopySpan.Concrete();

    /**
     * Read-only view over the source that reports the source's length but masks its content. It
     * keeps no copy, so each read reflects the current spans.
     */
    private static class MaskedCharSequence implements CharSequence, GetChars{
        private CharSequence source;
        public MaskedCharSequence(CharSequence source){
            this.source=source;
        }
        @Override
        public char charAt(int index){
            // Without spans there is nothing to reveal, so a non-Spanned source masks every
            // position.
            if(source instanceof Spanned){
                Spanned spanned=(Spanned)source;
                int selectStart=spanned.getSpanStart(selectionSpan);
                int selectEnd=spanned.getSpanEnd(selectionSpan);
                if((index>=selectStart)&&(index<selectEnd)){
                    return source.charAt(index);
                }
                RevealHandler[] handlers=spanned.getSpans(0,spanned.length(), RevealHandler.class);
                for(int i=0;i<handlers.length;i++){
                    // A reveal counts only while its owning transform is itself attached to this
                    // text as a span, so reveals belonging to a detached transform stay masked.
                    if(spanned.getSpanStart(RevealHandler.getOwner(handlers[i]))>=0){
                        int start=spanned.getSpanStart(handlers[i]);
                        int end=spanned.getSpanEnd(handlers[i]);
                        if((index>=start)&&(index<end)){
                            return source.charAt(index);
                        }
                    }
                }
            }
            return MaskedTextTransform.getMaskChar();
        }

        @Override
        public void getChars(int start, int end, char[] dest, int destStart){
            // Copies the real characters first, then overwrites every position outside the
            // selection and live reveals with the mask. For example, "abcd" with a reveal on [3,4)
            // and no selection copies out as "***d".
            TextUtils.getChars(source,start,end,dest,destStart);
            int selectStart=-1;
            int selectEnd=-1;
            int[] revealStarts=null;
            int[] revealEnds=null;
            int count=0;
            if(source instanceof Spanned){
                Spanned spanned=(Spanned)source;
                selectStart=spanned.getSpanStart(selectionSpan);
                selectEnd=spanned.getSpanEnd(selectionSpan);
                RevealHandler[] handlers=spanned.getSpans(0,spanned.length(), RevealHandler.class);
                count=handlers.length;
                revealStarts=new int[count];
                revealEnds=new int[count];
                for(int i=0;i<count;i++){
                    // Skipped handlers keep start and end at 0, an empty range that matches no
                    // index.
                    if(spanned.getSpanStart(RevealHandler.getOwner(handlers[i]))>=0){
                        revealStarts[i]=spanned.getSpanStart(handlers[i]);
                        revealEnds[i]=spanned.getSpanEnd(handlers[i]);
                    }
                }
            }
            for(int i=start;i<end;i++){
                if((i>=selectStart)&&(i<selectEnd)){
                    continue;
                }
                boolean reveal=false;
                for(int j=0;j<count;j++){
                    if((i>=revealStarts[j])&&(i<revealEnds[j])){
                        reveal=true;
                        break;
                    }
                }
                if(!reveal){
                    // dest is filled from destStart, so source index i maps to i - start +
                    // destStart.
                    dest[i-start+destStart]=MaskedTextTransform.getMaskChar();
                }
            }
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Builds a plain String from the masked chars, so the subsequence carries no spans and
            // no live link to the source.
            char[] buf=new char[end-start];
            getChars(start,end,buf,0);
            return new String(buf);
        }
        @Override
        public String toString(){
            return subSequence(0,length()).toString();
        }
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view){
        // Drops markers of any earlier view and clears pending reveals. After this call the text
        // carries a single view marker and starts fully masked.
        if(source instanceof Spannable){
            Spannable spannable=(Spannable)source;
            ViewRefSpan[] spans=spannable.getSpans(0,spannable.length(), ViewRefSpan.class);
            for(int i=0;i<spans.length;i++){
                spannable.removeSpan(spans[i]);
            }
            removeSpans(spannable);
            spannable.setSpan(new ViewRefSpan(view),0,0,Spannable.SPAN_POINT_POINT);
        }
        return new MaskedCharSequence(source);
    }
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect){
        // Losing focus clears all reveals, so no typed character stays visible after focus leaves.
        if((!focused)&&sourceText instanceof Spannable){
            removeSpans((Spannable)sourceText);
        }
    }

    private static void removeSpans(Spannable sourceText){
        RevealHandler[] spans=sourceText.getSpans(0,sourceText.length(), RevealHandler.class);
        for(int i=0;i<spans.length;i++){
            sourceText.removeSpan(spans[i]);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        if(s instanceof Spannable){
            Spannable spannable=(Spannable)s;
            ViewRefSpan[] span=spannable.getSpans(0,s.length(), ViewRefSpan.class);
            // Without a view marker, or when every marked view has been collected, no reveal is
            // added.
            if(span.length==0){
                return;
            }
            View view=null;
            for(int i=0;(view==null)&&(i<span.length);i++){
                view=(View)span[i].get();
            }
            if(view==null){
                return;
            }
            // Any insertion clears earlier reveals, but only a single inserted character is
            // revealed. Typing 'x' at index 5 spans [5,6) for 1.5 s, while pasting several
            // characters leaves them all masked. Pure deletions (count 0) keep existing reveals.
            if(count>0){
                removeSpans(spannable);
                if(count==1){
                    spannable.setSpan(new RevealHandler(spannable,this),start,start+count,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s){

    }

    private static MaskedTextTransform instance;
    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static MaskedTextTransform getInstance(){
        if(instance!=null){
            return instance;
        }else{
            instance=new MaskedTextTransform();
            return instance;
        }
    }
}

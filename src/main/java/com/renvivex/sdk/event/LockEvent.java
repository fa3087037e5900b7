/*
 * Defines six event types, one for each lock kind. Each type carries a single isLockEnabled flag
 * that is set through its public constructor. All six share the same shape: a private no-argument
 * constructor chained from a public one-argument constructor. Because of the private constructor,
 * every instance created outside the class has its flag given explicitly.
 */
package com.renvivex.sdk.event;

public class LockEvent {
    public static class PowerLockChanged{

        /**
         * 是否生效
         */
        public boolean isLockEnabled;

        /**
         * Private, so outside code cannot create an event without stating the flag.
         */
        private PowerLockChanged() {
        }

        public PowerLockChanged(boolean isLockEnabled) {
            // The chained no-argument constructor only leaves the field at its default of false,
            // and the next line then overwrites it.
            this();
            this.isLockEnabled = isLockEnabled;
        }
    }

    public static class ButtonLockChanged{

        /**
         * 是否生效
         */
        public boolean isLockEnabled;

        private ButtonLockChanged() {
        }

        public ButtonLockChanged(boolean isLockEnabled) {
            this();
            this.isLockEnabled = isLockEnabled;
        }
    }

    public static class MenuLockChanged{

        /**
         * 是否生效
         */
        public boolean isLockEnabled;

        private MenuLockChanged() {
        }

        public MenuLockChanged(boolean isLockEnabled) {
            this();
            this.isLockEnabled = isLockEnabled;
        }
    }

    public static class IrLockChanged{

        /**
         * 是否生效
         */
        public boolean isLockEnabled;

        private IrLockChanged() {
        }

        public IrLockChanged(boolean isLockEnabled) {
            this();
            this.isLockEnabled = isLockEnabled;
        }
    }

    public static class ChildLockStateChanged{

        /**
         * 是否生效
         */
        public boolean isLockEnabled;

        private ChildLockStateChanged() {
        }

        public ChildLockStateChanged(boolean isLockEnabled) {
            this();
            this.isLockEnabled = isLockEnabled;
        }
    }

    public static class KeyPadLockStateChanged{

        /**
         * 是否生效
         */
        public boolean isLockEnabled;

        private KeyPadLockStateChanged() {
        }

        public KeyPadLockStateChanged(boolean isLockEnabled) {
            this();
            this.isLockEnabled = isLockEnabled;
        }
    }
}

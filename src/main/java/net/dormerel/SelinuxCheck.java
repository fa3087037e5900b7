package net.dormerel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Whether SELinux is enforcing, in which case an app may not look up vendor services through
 * ServiceManager and must bind them instead.
 */
public abstract class SelinuxCheck {

    public static boolean isRestricted() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/fs/selinux/enforce"))) {
            return "1".equals(reader.readLine());
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Parses "key=value" build descriptor lines, from a string or a file, into eight string fields
 * that start empty and keep the last matching value. isValid requires every field to be non-empty.
 * isNewerThan checks validity first, then compares product, version and a build timestamp made by
 * joining date and time. toString writes the fields back in the same key=value form, one per line,
 * so the String constructor can parse its output again.
 */
package com.renvivex.dongle.model;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BuildInfo {
    /**
     * One formatter is shared by all instances. Its pattern needs the joined date and time to hold
     * fourteen digits, from year through second.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    public String mVersion;
    public String mProduct;
    public String mHostname;
    public String mUser;
    public String mDate;
    public String mTime;
    public String mCommit;
    public String mBranch;

    public BuildInfo(String src) {
        reset();
        // Lines are split on "\n" only, so a "\r" from CRLF text stays at the end of each value.
        // readLine in the File constructor strips it.
        String lines[] = src.split("\n");
        for (String line : lines) {
            parserLine(line);
        }
    }

    public BuildInfo(File src) {
        reset();
        // On a read error, fields parsed before the failure keep their values and the rest stay
        // empty.
        try (BufferedReader br = new BufferedReader(new FileReader(src))) {
            String line;
            while ((line = br.readLine()) != null) {
                parserLine(line);
            }
        } catch (Exception e) {
            Log.e("BuildInfo", "e="+e.toString());
        }
    }

    /**
     * Each substring offset equals the length of its prefix; for example, "user=" has five
     * characters. Unknown keys are ignored, and a repeated key overwrites the earlier value.
     */
    private void parserLine(String line) {
        if (line.startsWith("version=")) {
            mVersion  = line.substring(8);
        } else if (line.startsWith("product=")) {
            mProduct  = line.substring(8);
        } else if (line.startsWith("hostname=")) {
            mHostname  = line.substring(9);
        } else if (line.startsWith("user=")) {
            mUser  = line.substring(5);
        } else if (line.startsWith("date=")) {
            mDate  = line.substring(5);
        } else if (line.startsWith("time=")) {
            mTime  = line.substring(5);
        } else if (line.startsWith("commit=")) {
            mCommit  = line.substring(7);
        } else if (line.startsWith("branch=")) {
            mBranch  = line.substring(7);
        }
    }

    private void reset() {
        mVersion = "";
        mProduct = "";
        mHostname = "";
        mUser = "";
        mDate = "";
        mTime = "";
        mCommit = "";
        mBranch = "";
    }

    public boolean isNewerThan(BuildInfo info) {
        if (!isValid()) {
            return false;
        }
        if (!info.isValid()) {
            return false;
        }

        if (!info.mProduct.equals(mProduct)) {
            return false;
        }

        // Versions compare as plain strings with compareTo. An equal version falls through to the
        // timestamp check, which must be strictly later, so a build is never newer than itself.
        if (mVersion.compareTo(info.mVersion)<0) {
            return false;
        }

        Date dat = null;
        try {
            // A date and time pair that fails to parse on either side makes the result false.
            dat = sdf.parse(info.mDate+info.mTime);
            if (!sdf.parse(mDate+mTime).after(dat)) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean isValid() {
        if (mVersion.isEmpty()) {
            return false;
        }
        if (mProduct.isEmpty()) {
            return false;
        }
        if (mHostname.isEmpty()) {
            return false;
        }
        if (mUser.isEmpty()) {
            return false;
        }
        if (mDate.isEmpty()) {
            return false;
        }
        if (mTime.isEmpty()) {
            return false;
        }
        if (mCommit.isEmpty()) {
            return false;
        }
        if (mBranch.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String result = "version="+mVersion;
        result += "\nproduct="+mProduct;
        result += "\nhostname="+mHostname;
        result += "\nuser="+mUser;
        result += "\ndate="+mDate;
        result += "\ntime="+mTime;
        result += "\ncommit="+mCommit;
        result += "\nbranch="+mBranch;
        return result;
    }
}

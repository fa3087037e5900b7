/*
 * Chooses a quiet Wi-Fi channel in each band from the latest Wi-Fi scan results. getBestChannels
 * scores candidate channels 1, 6 and 11 in 2.4 GHz and 149, 153, 157 and 161 in 5 GHz by how many
 * access points sit on or near them and how strong they are. Each pick method then maps the lowest
 * score back to its channel. The result is a two-element array with the 2.4 GHz channel first.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

class WifiManagerHelper {
    private WifiManager wifiManager;

    /**
     * Holds the scan list fetched by the latest getBestChannels call and is replaced on each call.
     */
    private List<ScanResult> scanResults = null;

    WifiManagerHelper(Context ctx) {
        wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    }

    /**
     * Expects scores in channel order 1, 6, 11. It sorts the array in place to find the minimum,
     * so the copy keeps the original positions, and ties go to the lower channel. Example: {5, 2,
     * 9} sorts to {2, 5, 9}; position 1 holds the minimum, giving channel 6.
     */
    private int pickBest24GhzChannel(int[] scores) {
        // Empty input returns -1 instead of a channel.
        if (scores.length <= 0) {
            return -1;
        }
        int[] original = new int[scores.length];
        for (int i = 0; i < scores.length; ++i) {
            original[i] = scores[i];
        }
        Arrays.sort(scores);
        int bestChannel = 0;
        if (original[0] == scores[0]) {
            bestChannel = 1;
        } else if (original[1] == scores[0]) {
            bestChannel = 6;
        } else if (original[2] == scores[0]) {
            bestChannel = 11;
        }
        return bestChannel;
    }

    /**
     * Uses the same method as the 2.4 GHz pick, over positions for 149, 153, 157 and 161. All four
     * at zero, as when no 5 GHz access point is seen, gives 149.
     */
    private int pickBest5GhzChannel(int[] scores) {
        if (scores.length <= 0) {
            return -1;
        }
        int[] original = new int[scores.length];
        for (int i = 0; i < scores.length; ++i) {
            original[i] = scores[i];
        }
        Arrays.sort(scores);
        int bestChannel = 0;
        if (original[0] == scores[0]) {
            bestChannel = 149;
        } else if (original[1] == scores[0]) {
            bestChannel = 153;
        } else if (original[2] == scores[0]) {
            bestChannel = 157;
        } else if (original[3] == scores[0]) {
            bestChannel = 161;
        }
        return bestChannel;
    }

    /**
     * 排序规则
     * 1. 按信号强度给权值：
     * RSSI <= -90dBm 直接舍弃
     * -90dBm < RSSI <= -70dBm 权值为1
     * -70dBm < RSSI <= -50dBm 权值为2
     * -50dBm < RSSI <= -30dBm 权值为3
     * -30dBm < RSSI           权值为4
     * 2. 候选的2.4Ghz频点另加基础权值1。
     * 3. 干扰权值：非候选的2.4Ghz频点，把信号权值加上干扰权值（4~10，离得越近越大）计入邻近的候选信道。
     * 4. 总权值最小的为最佳信道
     * 5. 2.4Ghz选择1、6、11
     * 6. 5Ghz选择149、153、157、161
     */

    private int getBaseWeight() {
        return 1;
    }

    /**
     * Callers have already dropped levels at or below -90 dBm, so score 1 covers -89 to -70 dBm.
     * Example: -60 dBm gives 2 and -25 dBm gives 4.
     */
    private int getSignalScore(ScanResult result) {
        int score = 0;
        if (result.level <= -70) {
            score = 1;
        } else if (result.level <= -50) {
            score = 2;
        } else if (result.level <= -30) {
            score = 3;
        } else {
            score = 4;
        }
        return score;
    }

    int[] getBestChannels() {
        // Returned unchanged when scan results are null.
        int[] bestChannels = {1, 149};
        scanResults = wifiManager.getScanResults();
        if (scanResults == null) {
            return bestChannels;
        }
        int freq2412 = 0, freq2437 = 0, freq2462 = 0;

        int freq5745 = 0, freq5765 = 0, freq5785 = 0, freq5805 = 0;

        // Each access point adds to the totals of the candidate channels it affects. Frequencies
        // not listed in the switch are ignored.
        for (ScanResult ret : scanResults) {
            Log.d("WifiManagerHelper", ret.toString());
            if (ret.level <= -90) { //RSSI <= -90dBm 直接舍弃
                continue;
            } else {
                switch (ret.frequency) {
                    case 2412:
                        // An access point on a candidate channel itself adds the base weight of 1
                        // plus its signal score.
                        freq2412 += getBaseWeight();
                        freq2412 += getSignalScore(ret);
                        break;
                    // Example: one access point on 2417 MHz at -60 dBm adds 2 + 10 = 12 to channel
                    // 1 and 2 + 4 = 6 to channel 6. Channel 11 stays at 0 and is chosen.
                    case 2417:
                        freq2412 += getSignalScore(ret);
                        freq2412 += 10;

                        freq2437 += getSignalScore(ret);
                        freq2437 += 4;
                        break;
                    case 2422:
                        freq2412 += getSignalScore(ret);
                        freq2412 += 8;

                        freq2437 += getSignalScore(ret);
                        freq2437 += 6;
                        break;
                    case 2427:
                        freq2412 += getSignalScore(ret);
                        freq2412 += 6;

                        freq2437 += getSignalScore(ret);
                        freq2437 += 8;
                        break;
                    case 2432:
                        freq2412 += getSignalScore(ret);
                        freq2412 += 4;

                        freq2437 += getSignalScore(ret);
                        freq2437 += 10;
                        break;
                    case 2437:
                        freq2437 += getBaseWeight();
                        freq2437 += getSignalScore(ret);
                        break;
                    case 2442:
                        freq2437 += getSignalScore(ret);
                        freq2437 += 10;

                        freq2462 += getSignalScore(ret);
                        freq2462 += 4;
                        break;
                    case 2447:
                        freq2437 += getSignalScore(ret);
                        freq2437 += 8;

                        freq2462 += getSignalScore(ret);
                        freq2462 += 6;
                        break;
                    case 2452:
                        freq2437 += getSignalScore(ret);
                        freq2437 += 6;

                        freq2462 += getSignalScore(ret);
                        freq2462 += 8;
                        break;
                    case 2457:
                        freq2437 += getSignalScore(ret);
                        freq2437 += 4;

                        freq2462 += getSignalScore(ret);
                        freq2462 += 10;
                        break;
                    case 2462:
                        freq2462 += getBaseWeight();
                        freq2462 += getSignalScore(ret);
                        break;
                    // 2467 and 2472 lie above channel 11, so only that candidate is penalized.
                    case 2467:
                        freq2462 += getSignalScore(ret);
                        freq2462 += 10;
                        break;
                    case 2472:
                        freq2462 += getSignalScore(ret);
                        freq2462 += 8;
                        break;
                    // 5 GHz candidates get only the signal score, with no base weight and no
                    // neighbour penalty.
                    case 5745:
                        freq5745 += getSignalScore(ret);
                        break;
                    case 5765:
                        freq5765 += getSignalScore(ret);
                        break;
                    case 5785:
                        freq5785 += getSignalScore(ret);
                        break;
                    case 5805:
                        freq5805 += getSignalScore(ret);
                        break;
                    default:
                        break;
                }
            }
        }

        // Array order must match the channel order that the pick methods map positions to.
        int[] mask24 = new int[]{freq2412, freq2437, freq2462};
        int[] mask5 = new int[]{freq5745, freq5765, freq5785, freq5805};
        bestChannels[0] = pickBest24GhzChannel(mask24);
        bestChannels[1] = pickBest5GhzChannel(mask5);
        return bestChannels;
    }
}

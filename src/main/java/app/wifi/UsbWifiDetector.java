/*
 * Reports whether any attached USB device has one of two fixed product IDs; the vendor ID is
 * logged but never compared.
 */
package app.wifi;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public abstract class UsbWifiDetector {


    /**
     * Walks UsbManager's device list and returns true on the first product ID match; with no
     * devices attached the loop never runs and the result is false.
     */
    public static boolean isWifiDongleAttached(Context context){
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();

        while (iterator.hasNext())
        {
            UsbDevice usbDevice = iterator.next();
            Log.w("WifiUtil", "vendorId: " + usbDevice.getVendorId() + "productId" + usbDevice.getProductId());
            if (usbDevice.getProductId() == 34817)
            {
                return true;
            }
            if (usbDevice.getProductId() == 34816)
            {
                return true;
            }

        }

        return false;
    }
}

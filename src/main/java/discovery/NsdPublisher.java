package discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.evrebex.libcast.CastApp;

import log.Logger;

import java.util.Map;

public class NsdPublisher implements Publisher {

    /**
     * One listener serves both registration and unregistration; unregisterService finds the
     * service by this same listener instance.
     */
    private final NsdManager.RegistrationListener listener = new NsdManager.RegistrationListener() {
        @Override
        public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            Logger.error("Publish", "NsdServiceInfo onRegistrationFailed");
        }

        @Override
        public void onServiceRegistered(NsdServiceInfo serviceInfo) {
            Logger.info("Publish", "onServiceRegistered: " + serviceInfo);
        }

        @Override
        public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
            Logger.info("Publish", "onServiceUnregistered serviceInfo: " + serviceInfo);
        }

        @Override
        public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            Logger.error("Publish", "onUnregistrationFailed serviceInfo: " + serviceInfo + " ,errorCode:" + errorCode);
        }
    };
    private NsdManager manager;
    private NsdServiceInfo serviceInfo;

    @Override
    public void register() {
        // Does nothing until configure has set manager and serviceInfo.
        if (manager != null) {
            manager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener);
        }
    }

    @Override
    public void configure(ServiceDescription description) {
        // Each call replaces the manager and builds a fresh service description, so call it before
        // register.
        manager = (NsdManager) CastApp.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceName(description.serviceName);
        serviceInfo.setPort(description.port);
        serviceInfo.setServiceType(description.serviceType);
        // Every attribute becomes an entry in the DNS-SD TXT record.
        for (Map.Entry<String, String> attribute : description.attributes.entrySet()) {
            serviceInfo.setAttribute(attribute.getKey(), attribute.getValue());
        }
    }

    @Override
    public void release() {
        // Unregisters through the same listener that was passed to registerService.
        if (manager != null) {
            manager.unregisterService(listener);
        }
    }
}

/*
 * Groups the message bodies used for receiver-level exchanges, all built on Payload.Message.
 * StopMessage, Launch and AppAvailabilityReq have no setters and no constructors with arguments,
 * so their fields get values only from Gson deserialization. ReceiverStatus and
 * AppAvailabilityResp are built through constructors for sending. NamespaceData wraps a single
 * name.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.evrebex.libcast.protocol.apps.BaseApp;
import com.evrebex.libcast.protocol.model.inter.AppAvailabilities;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ReceiverModels {

    public static final class StopMessage extends Payload.Message {
        @Expose
        @SerializedName("sessionId")
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }
    }

    public final static class NamespaceData {
        @Expose
        @SerializedName("name")
        private String name;

        public NamespaceData(String name) {
            this.name = name;
        }
    }


    public final static class Launch extends Payload.Message {
        @Expose
        @SerializedName("appId")
        private String appId;

        public final String getAppId() {
            return appId;
        }
    }

    /**
     * Fixes type to RECEIVER_STATUS and leaves responseType and requestId null; under Payload's
     * serializeNulls both are written as JSON null.
     */
    public final static class ReceiverStatus extends Payload.Message {
        @Expose
        @SerializedName("status")
        private final ReceiverStatusData status;

        public ReceiverStatus(List applications, CastDeviceVolumeData volume) {
            super("RECEIVER_STATUS", null);
            status = new ReceiverStatusData(applications, volume);
        }

        @Override
        public String toString() {
            return status.toString();
        }

    }

    /**
     * Sets responseType to GET_APP_AVAILABILITY and leaves type null. The map is stored as the
     * reference passed in.
     */
    public final static class AppAvailabilityResp extends Payload.Message implements AppAvailabilities {
        @Expose
        @SerializedName("availability")
        private final Map<String, AppAvailabilities.AppAvailability> availability;

        public AppAvailabilityResp(Map availability) {
            super(null, "GET_APP_AVAILABILITY");
            this.availability = availability;
        }
    }

    public final static class AppAvailabilityReq extends Payload.Message {
        @Expose
        @SerializedName("appId")
        private Collection<String> appId;

        public final Collection getAppId() {
            return appId;
        }
    }

    /**
     * Nests applications, volume and isActiveInput under the status key; the constructor always
     * sets isActiveInput to true.
     */
    private final static class ReceiverStatusData {
        @Expose
        @SerializedName("applications")
        private final List<BaseApp> applications;
        @Expose
        @SerializedName("volume")
        private final CastDeviceVolumeData volume;
        @Expose
        @SerializedName("isActiveInput")
        private boolean isActiveInput;

        public ReceiverStatusData(List applications, CastDeviceVolumeData volume) {
            this.applications = applications;
            this.volume = volume;
            this.isActiveInput = true;
        }

    }

}

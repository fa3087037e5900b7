/*
 * Holds a service's name, host and port in mutable fields, with a builder that copies its own
 * fields into a new instance on build; the port stays 0 and the strings stay null when the
 * matching with-method is not called.
 */
package cast.service;

public class ServiceConfig {
    private String name;
    private String host;
    private int port;

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Mutable so the manager can replace the port with the one NetUtils.availablePort returns
     * after the config is built.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public static final class ServiceConfigBuilder {
        private String name;
        private String host;
        private int port;

        private ServiceConfigBuilder(){
        }

        public static ServiceConfigBuilder create() {
            return new ServiceConfigBuilder();
        }

        /**
         * Each call returns a new instance, so one builder can produce several independent
         * configs.
         */
        public ServiceConfig build() {
            ServiceConfig serviceConfig = new ServiceConfig();
            serviceConfig.setName(name);
            serviceConfig.setHost(host);
            serviceConfig.setPort(port);
            return serviceConfig;
        }

        public ServiceConfigBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public ServiceConfigBuilder withHost(String host) {
            this.host = host;
            return this;
        }

        public ServiceConfigBuilder withPort(int port) {
            this.port = port;
            return this;
        }
    }
}

// Stand-in for comScore's analytics SDK (see Analytics): the publisher clients that the app adds, by publisher id.
package com.comscore;

import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final Map<String, PublisherConfiguration> publishers = new LinkedHashMap<>();

    public void addClient(PublisherConfiguration configuration) {
        publishers.put(configuration.getPublisherId(), configuration);
    }

    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        return publishers.get(publisherId);
    }

    public void enableImplementationValidationMode() {}
}

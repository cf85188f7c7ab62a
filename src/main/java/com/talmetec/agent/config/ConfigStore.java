/*
 * Holds the key names for the config time, report policy and online config, along with the current
 * policy, the listener and the last config time, which starts at 0.
 */
package com.talmetec.agent.config;

public final class ConfigStore {
    private final String lastConfigTimeKey = "last_config_time";
    private final String reportPolicyKey = "report_policy";
    private final String onlineConfigKey = "online_config";
    private ReportPolicy policy = null;
    private ConfigListener listener = null;

    private long configTime = 0l;
}

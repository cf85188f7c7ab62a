// Stand-in for the talmetec analytics agent's report policy type (only named by ConfigStore).
package com.talmetec.agent.config;

public class ReportPolicy {
}

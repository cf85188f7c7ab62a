// Stand-in for the talmetec analytics agent's online-config listener type (only named by ConfigStore).
package com.talmetec.agent.config;

public interface ConfigListener {
}

/*
 * Returns one of two shared strategy instances, both created when the class loads, choosing by
 * AppConfig.role on each call; any role other than UserRole.Owner gets the passenger one.
 */
package com.pririvel.pinche.utils.ride;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

/**
 * 工厂模式创建对象
 */
public final class RideStrategyFactory {
    private static RideStrategy passengerStrategy = new PassengerRideStrategy(); //乘客
    private static RideStrategy ownerStrategy = new OwnerRideStrategy();         //车主

    /**
     * 根据用户身份返回对应实例
     */
    public static RideStrategy getStrategy() {
        return AppConfig.role == UserRole.Owner ? ownerStrategy : passengerStrategy;
    }
}

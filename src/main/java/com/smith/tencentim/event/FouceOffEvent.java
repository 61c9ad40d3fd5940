package com.smith.tencentim.event;

/**
 * Posted when the IM user is forced offline by a login of the same identifier elsewhere.
 */
public class FouceOffEvent {
}

/*
 * Log levels ordered from VERBOSE, the most detailed, to ERROR.
 */
package com.cloud.core.enums;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}

/* Stand-in for Adjust's LogLevel (com.adjust.sdk; Adjust is not served here). */
package com.adjust.sdk;

/**
 * Only VERBOSE exists here; the real enum also has DEBUG, INFO, WARN, ERROR, ASSERT and SUPPRESS.
 */
public enum LogLevel {
    VERBOSE
}

package com.cloud.resources.refresh.api;

/**
 * Handle a header gets from its layout on initialisation.
 */
public interface RefreshKernel {
}

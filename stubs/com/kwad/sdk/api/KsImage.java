package com.kwad.sdk.api;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. It is an ad
 * service: it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing
 * is shown.
 */
public interface KsImage {
    String getImageUrl();
}

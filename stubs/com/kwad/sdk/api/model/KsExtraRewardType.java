package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. It is an ad
 * service: it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing
 * is shown.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}

// Stand-in for AMap's search SDK: result type of a ride route search, which the stand-in never runs.
package com.amap.api.services.route;

public class RideRouteResult {
}

// Stand-in for Tapjoy's TJActionRequest (com.tapjoy), which no Maven registry here serves: only named in placement callbacks, never created.
package com.tapjoy;

public interface TJActionRequest {
}

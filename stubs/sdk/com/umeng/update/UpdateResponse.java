// Stand-in for the Umeng update response (no registry serves it): never created, as no update is ever found.
package com.umeng.update;

public class UpdateResponse {
}

// Stand-in for Umeng update (not served by any registry): an opaque update answer.
package com.umeng.update;

public class UpdateResponse {
}

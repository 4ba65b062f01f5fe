// Stand-in for the Pinguo edit SDK's result (no registry serves it): the path of the returned photo.
package us.pinguo.edit.sdk.base;

public class PGEditResult {

    private final String returnPhotoPath;

    public PGEditResult(String returnPhotoPath) {
        this.returnPhotoPath = returnPhotoPath;
    }

    public String getReturnPhotoPath() {
        return returnPhotoPath;
    }
}

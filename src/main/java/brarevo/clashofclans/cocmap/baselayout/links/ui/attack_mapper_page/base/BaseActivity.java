package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.base;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

// Activity cơ sở: chuyển kết quả xin quyền (mã yêu cầu 52) cho lớp con xử lý
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 52 is handled. An interrupted request arrives with empty arrays and is
        // ignored. Only the first permission's result is passed on.
        if (requestCode == 52 && grantResults.length > 0) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            handlePermissionResult(granted, permissions[0]);
        }
    }

    /**
     * Subclasses override this; the default does nothing. 'granted' reflects only the first
     * permission of the request.
     */
    public void handlePermissionResult(boolean granted, String permission) {
    }
}

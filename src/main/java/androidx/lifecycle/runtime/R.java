package androidx.lifecycle.runtime;

/**
 * R 类相关的处理
 */
public final class R {
	/**
	 * 构造函数私有化
	 *
	 */
	private R() {
	}
    public static final class id {
        public static  int view_tree_lifecycle_owner=2131297689;

        private id() {
        }
    }

}

package config;

/**
 * AppConfig - 应用配置常量类
 */
public class AppConfig {

    /**
     * 时间间隔相关常量
     */

    public static final class IntervalDefaults {

        /**
         * 5分钟（300秒）
         */
        public static final long FIVE_MINUTES_MILLIS = 300 * 1000L;

        /**
         * 8小时（28800秒）
         */
        public static final long EIGHT_HOURS_MILLIS = 8 * 60 * 60 * 1000L;

        /**
         * 24小时（86400秒）
         */
        public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

        /**
         * 超时时间（毫秒），当前为5秒
         */
        public static final long TIMEOUT_MILLIS = 5000;

        /**
         * 是否开启 debug 模式
         */
        public static final boolean DEBUG_ENABLED = true;
    }

    /**
     * 重试相关常量
     */
    public static final class RetryDefaults {

        /**
         * 默认重试次数
         */
        public static final int RETRY_COUNT = 2;

        /**
         * 是否静默重试
         */
        public static final boolean SILENT_ENABLED = true;
    }

    /**
     * 定时更新相关常量
     */
    public static final class ScheduleDefaults {

        /**
         * 比率
         */
        public static final float RATIO = 0.2f;

        /**
         * 间隔（毫秒），当前为1小时
         */
        public static final long INTERVAL_MILLIS = 3600 * 1000L;

        /**
         * 是否启用
         */
        public static final boolean ENABLED = false;
    }

    /**
     * 定时检查相关常量
     */
    public static final class TimingDefaults {

        /**
         * 检查间隔，当前为6小时
         */
        public static final long CHECK_INTERVAL_MILLIS = 6 * 3600 * 1000L;

        /**
         * 阈值
         */
        public static final float THRESHOLD = 0.3F;
    }

    /**
     * 编译构建相关常量
     */
    public static final class BuildDefaults {

        /**
         * 客户编码
         */
        public static final String CUSTOMER_ID = "0000";

        /**
         * 渠道ID
         */
        public static final String CHANNEL_ID = "0000";

        /**
         * 是否支持多渠道
         */
        public static final boolean CHANNEL_ENABLED = true;

        /**
         * 编译项目名
         */
        public static final String BUILD_PROJECT = "tallalix_X5_zh_tallalix6";

        /**
         * 编译 ROM_VERSION
         */
        public static final String ROM_VERSION = "tallalix6.0.V1.06";

        /**
         * 编译 OS_VERSION
         */
        public static final String OS_VERSION = "tallalix6.0.V1.06";

        /**
         * 是否属于 Launcher 类
         */
        public static final boolean LAUNCHER_MODE = true;

        /**
         * 是否启用客户 / 渠道自定义模式
         */
        public static final boolean CUSTOM_CHANNEL = true;

        /**
         * 构建类型
         */
        public static final String BUILD_TYPE = "r";
    }

}

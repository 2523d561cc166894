package com.torvenix.qiushi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bottom_bg=0x7f020001;
        public static final int btn_normal=0x7f020002;
        public static final int btn_press=0x7f020003;
        public static final int header=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int logo=0x7f020006;
        public static final int mail_btn=0x7f020007;
        public static final int mail_btn_normal=0x7f020008;
        public static final int mail_btn_press=0x7f020009;
        public static final int next_btn=0x7f02000a;
        public static final int next_btn_normal=0x7f02000b;
        public static final int next_btn_press=0x7f02000c;
        public static final int page_bg=0x7f02000d;
        public static final int pre_btn=0x7f02000e;
        public static final int pre_btn_normal=0x7f02000f;
        public static final int pre_btn_press=0x7f020010;
        public static final int title=0x7f020011;
        public static final int title_bar=0x7f020012;
    }
    public static final class id {
        public static final int adLayout=0x7f050003;
        public static final int btn_next=0x7f050006;
        public static final int btn_pre=0x7f050004;
        public static final int btn_share=0x7f050005;
        public static final int txtContext=0x7f050002;
        public static final int txtPos=0x7f050001;
        public static final int txt_title=0x7f050000;
    }
    public static final class layout {
        public static final int logo=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}

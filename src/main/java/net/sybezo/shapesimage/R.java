package net.sybezo.shapesimage;

public final class R {
    private R() {}

    public static final class attr {
        public static final int shape = 0x7f0301bd;
        public static final int shapeDrawable = 0x7f0301be;

        private attr() {}
    }

    public static final class drawable {
        public static final int android = 0x7f070088;
        public static final int apple = 0x7f070089;
        public static final int apple_logo = 0x7f07008a;
        public static final int battery = 0x7f070092;
        public static final int beaker = 0x7f070093;
        public static final int bell = 0x7f070094;
        public static final int bookmark = 0x7f07009b;
        public static final int bowl = 0x7f07009c;
        public static final int circle = 0x7f0700a0;
        public static final int cloud = 0x7f0700a1;
        public static final int coffee_mug = 0x7f0700a2;
        public static final int cross = 0x7f0700b8;
        public static final int delete = 0x7f0700ba;
        public static final int duck = 0x7f0700c2;
        public static final int ellipse = 0x7f0700c4;
        public static final int folder = 0x7f0700c7;
        public static final int ghost = 0x7f0700cc;
        public static final int guitar_pick = 0x7f0700d0;
        public static final int heart_broken = 0x7f0700de;
        public static final int heart_vector = 0x7f0700df;
        public static final int hexagon = 0x7f0700e1;
        public static final int label = 0x7f070168;
        public static final int leaf = 0x7f070169;
        public static final int light_bulb = 0x7f07016a;
        public static final int lock = 0x7f07016b;
        public static final int message = 0x7f07016d;
        public static final int message_reply = 0x7f07016e;
        public static final int messenger = 0x7f07016f;
        public static final int octagon = 0x7f070181;
        public static final int puzzle = 0x7f070191;
        public static final int round_corner = 0x7f070195;
        public static final int sheild = 0x7f07019b;
        public static final int shopping_bag = 0x7f0701a8;
        public static final int snow_man = 0x7f0701a9;
        public static final int tag = 0x7f0701ad;
        public static final int tennis_ball = 0x7f0701ae;
        public static final int thumb_down = 0x7f0701b0;
        public static final int thumb_up = 0x7f0701b1;
        public static final int tie = 0x7f0701b2;
        public static final int tooltip = 0x7f0701b4;
        public static final int tree = 0x7f0701b9;
        public static final int triangle = 0x7f0701ba;
        public static final int trophy = 0x7f0701bb;
        public static final int twitter_bird = 0x7f0701bc;
        public static final int video = 0x7f0701cc;
        public static final int water_drop = 0x7f0701d9;
        public static final int xbox = 0x7f0701db;

        private drawable() {}
    }

    public static final class id {
        public static final int android = 0x7f080048;
        public static final int apple = 0x7f08004d;
        public static final int apple_logo = 0x7f08004e;
        public static final int battery = 0x7f08005e;
        public static final int beaker = 0x7f08005f;
        public static final int bell = 0x7f080061;
        public static final int bookmark = 0x7f080069;
        public static final int bowl = 0x7f08006b;
        public static final int circle = 0x7f080087;
        public static final int cloud = 0x7f08008a;
        public static final int coffee_mug = 0x7f08008b;
        public static final int cross = 0x7f080095;
        public static final int custom = 0x7f080096;
        public static final int delete = 0x7f08009c;
        public static final int duck = 0x7f0800a8;
        public static final int ellipse = 0x7f0800b1;
        public static final int folder = 0x7f0800c3;
        public static final int ghost = 0x7f0800cc;
        public static final int guitar_pick = 0x7f0800d3;
        public static final int heart = 0x7f0800de;
        public static final int heart_broken = 0x7f0800df;
        public static final int hexagon = 0x7f0800e0;
        public static final int label = 0x7f080117;
        public static final int leaf = 0x7f080120;
        public static final int light_bulb = 0x7f080123;
        public static final int lock = 0x7f080132;
        public static final int message = 0x7f08013e;
        public static final int message_reply = 0x7f08013f;
        public static final int messenger = 0x7f080140;
        public static final int octagon = 0x7f080152;
        public static final int puzzle = 0x7f08017e;
        public static final int rounded = 0x7f08019d;
        public static final int sheild = 0x7f0801c0;
        public static final int shopping_bag = 0x7f0801cd;
        public static final int snowman = 0x7f0801d7;
        public static final int tag = 0x7f0801f0;
        public static final int tennis_ball = 0x7f0801f4;
        public static final int thumb_down = 0x7f080204;
        public static final int thumb_up = 0x7f080205;
        public static final int tie = 0x7f080206;
        public static final int tooltip = 0x7f08020e;
        public static final int tree = 0x7f08021b;
        public static final int triangle = 0x7f08021c;
        public static final int trophy = 0x7f08021d;
        public static final int twitter_bird = 0x7f080227;
        public static final int video = 0x7f08023b;
        public static final int water_drop = 0x7f08025b;
        public static final int xbox = 0x7f080263;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 0x7f10002f;

        private string() {}
    }

    public static final class styleable {
        public static final int[] ShapesImage = {0x7f0301bd, 0x7f0301be};
        public static final int ShapesImage_shape = 0;
        public static final int ShapesImage_shapeDrawable = 1;

        private styleable() {}
    }
}

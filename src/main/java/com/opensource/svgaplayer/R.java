package com.opensource.svgaplayer;

public final class R
{
    private R()
    {
    }

    /**
     * Attr
     */
    public static final class Attr
    {
        // 定义属性
        public static final int attrOne = 0x7f04003c;
        public static final int attrTwo = 0x7f040046;
        public static final int attrThree = 0x7f0400e9;
        public static final int attrFour = 0x7f0401df;
        public static final int attrFive = 0x7f0402e7;
        public static final int attrSix = 0x7f0403f2;

        private Attr()
        {
        }
    }

    /**
     * Id
     */
    public static final class Id
    {
        public static final int idFirst = 0x7f0a0003;
        public static final int idSecond = 0x7f0a000c;

        private Id()
        {
        }
    }

    /**
     * Str
     */
    public static final class Str
    {
        public static final int message = 0x7f12001e;

        private Str()
        {
        }
    }

    /**
     * Styleable
     */
    public static final class Styleable
    {
        public static final int indexZero = 0;
        public static final int indexOne = 1;
        public static final int indexTwo = 2;
        public static final int indexThree = 3;
        public static final int indexFour = 4;
        public static final int indexFive = 5;

        public static final int[] attributeIds = {
            Attr.attrOne,
            Attr.attrTwo,
            Attr.attrThree,
            Attr.attrFour,
            Attr.attrFive,
            Attr.attrSix
        };

        private Styleable()
        {
        }
    }
}

package com.altenex.propertymanagementhelper.utils;

/**
 * A page of pictures as the ImagesListView screens would receive it; nothing reads its fields.
 */
public class ResponseImagesListEntity {
}

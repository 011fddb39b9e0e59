/*
 * Plain holder for a video's id, title, description and URL.
 */
package com.zalvalor.modal

class VideoItemModel(var id: String, var title: String, var description: String, var videourl: String)

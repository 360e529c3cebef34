package com.renvibex.moldyun.greendao.room;

/**
 * 下载记录（RoomUtils.daoQuery 返回的 greenDAO 实体 DownFileInfo 实现此接口）
 */
public interface DownFileInfoRoom {
    String getFileName();
}

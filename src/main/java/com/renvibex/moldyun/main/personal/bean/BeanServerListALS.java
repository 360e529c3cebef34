/*
 * Holds a server-list response: a code and message beside a list of DataBean rows, one per server,
 * each with CPU, RAM, disk list, name, entity name, id and status. Each row is a smaller shape
 * than the details DataBean, but unlike that one it carries its own serverId. The nested types are
 * separate classes from the same-named ones in BeanServerDetailsALS, though their fields match.
 * getStatus is the only method with logic, turning a missing status into -1.
 */
package com.renvibex.moldyun.main.personal.bean;

import java.util.List;

public class BeanServerListALS {

  /**
   * Primitive int, so it reads 0 until setCode runs.
   */
  private int code;
  private String message;
  /**
   * Null until setData is called; an empty list and a null list are both possible, so callers
   * should check before iterating.
   */
  private List<DataBean> data;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  public static class DataBean {

    private CpuBean cpu;
    private String entityName;
    private RamBean ram;
    /**
     * Primitive long, so a row built without one reads 0.
     */
    private long serverId;
    private String serverName;
    /**
     * Boxed so a missing status stays null instead of defaulting to 0.
     */
    private Integer status;
    private List<DisksBean> disks;

    public CpuBean getCpu() {
      return cpu;
    }

    public void setCpu(CpuBean cpu) {
      this.cpu = cpu;
    }

    public String getEntityName() {
      return entityName;
    }

    public void setEntityName(String entityName) {
      this.entityName = entityName;
    }

    public RamBean getRam() {
      return ram;
    }

    public void setRam(RamBean ram) {
      this.ram = ram;
    }

    public long getServerId() {
      return serverId;
    }

    public void setServerId(long serverId) {
      this.serverId = serverId;
    }

    public String getServerName() {
      return serverName;
    }

    public void setServerName(String serverName) {
      this.serverName = serverName;
    }

    /**
     * Returns -1 for a null status and the unboxed value otherwise, e.g. setStatus(1) gives 1. A
     * stored -1 and a missing value can't be told apart.
     */
    public int getStatus() {
      return status == null ? -1 : status;
    }

    public void setStatus(Integer status) {
      this.status = status;
    }

    public List<DisksBean> getDisks() {
      return disks;
    }

    public void setDisks(List<DisksBean> disks) {
      this.disks = disks;
    }

    /**
     * CPU part of a list row; cpuRate defaults to 0 when unset.
     */
    public static class CpuBean {

      private String cpuInfo;
      private float cpuRate;

      public String getCpuInfo() {
        return cpuInfo;
      }

      public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
      }

      public float getCpuRate() {
        return cpuRate;
      }

      public void setCpuRate(float cpuRate) {
        this.cpuRate = cpuRate;
      }
    }

    /**
     * Memory part of a list row; ramUsed is a float while the other two are ints.
     */
    public static class RamBean {

      private int ramFree;
      private int ramTotal;
      private float ramUsed;

      public int getRamFree() {
        return ramFree;
      }

      public void setRamFree(int ramFree) {
        this.ramFree = ramFree;
      }

      public int getRamTotal() {
        return ramTotal;
      }

      public void setRamTotal(int ramTotal) {
        this.ramTotal = ramTotal;
      }

      public float getRamUsed() {
        return ramUsed;
      }

      public void setRamUsed(float ramUsed) {
        this.ramUsed = ramUsed;
      }
    }

    /**
     * Same shape as the details disk entry.
     */
    public static class DisksBean {

      private int diskFree;
      private String diskName;
      private int diskTotal;
      private float diskUsed;
      /**
       * Per-disk serverId, set independently of the row's own serverId field.
       */
      private long serverId;

      public int getDiskFree() {
        return diskFree;
      }

      public void setDiskFree(int diskFree) {
        this.diskFree = diskFree;
      }

      public String getDiskName() {
        return diskName;
      }

      public void setDiskName(String diskName) {
        this.diskName = diskName;
      }

      public int getDiskTotal() {
        return diskTotal;
      }

      public void setDiskTotal(int diskTotal) {
        this.diskTotal = diskTotal;
      }

      public float getDiskUsed() {
        return diskUsed;
      }

      public void setDiskUsed(float diskUsed) {
        this.diskUsed = diskUsed;
      }

      public long getServerId() {
        return serverId;
      }

      public void setServerId(long serverId) {
        this.serverId = serverId;
      }
    }
  }
}

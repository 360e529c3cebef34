/*
 * Pairs a job id with its display name, both kept as plain strings with no parsing or checks.
 */
package com.renvibex.moldyun.main.home.bean;

/**
 * 工段任务扫码关联的作业
 */
public class JobData {
    private String jobId;
    private String jobName;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
